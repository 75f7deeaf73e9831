/*
 * Maps search tab types to the group indices used by SearchExpandableAdapter; valueOf(int) scans
 * all values and returns ERROR for unmatched input such as 7.
 */
package net.talsato.dev.twiego.presentation.fragment;

enum SearchTabType{
    FAVORITES(0),TRENDS(1),HISTORIES(2),ERROR(-1);

    private final int idx;

    SearchTabType(int idx){
        this.idx=idx;
    }

    public final int getIdx(){
        return this.idx;
    }

    public static SearchTabType valueOf(int idx){
        return com.annimon.stream.Stream.of(values()).filter(s->s.getIdx()==idx).findFirst().orElse(ERROR);
    }
}
