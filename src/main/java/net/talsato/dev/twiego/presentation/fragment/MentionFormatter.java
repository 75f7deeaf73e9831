package net.talsato.dev.twiego.presentation.fragment;

final class MentionFormatter implements com.a.a.a.c_2{
    private static final MentionFormatter INSTANCE=new MentionFormatter();

    private MentionFormatter(){}

    public static com.a.a.a.c_2 getInstance(){
        return INSTANCE;
    }

    @Override
    public final Object a(Object s){
        return "@"+(String)s;
    }
}
