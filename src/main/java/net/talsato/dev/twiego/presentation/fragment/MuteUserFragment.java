/*
 * Lists muted users and edits them through UserMutePresenter, which it creates with itself. Names
 * loaded through addItems are shown with a leading "@", while addItem and removeItem pass the
 * given string straight to the adapter. A long press requests an unmute of the row's string, and
 * the add menu button requests the add dialog. The presenter is registered only while the fragment
 * is resumed, from onResume to onPause.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Collection;
import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.ListViewBinding;
import net.talsato.dev.twiego.presentation.handler.UserMutePresenter;

public final class MuteUserFragment extends BaseFragment{
    private ListViewBinding binding;
    private ArrayAdapter<String> adapter;
    private final UserMutePresenter presenter=new UserMutePresenter(this);

    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        this.binding=ListViewBinding.bind(inflater.inflate(R.layout.list_view,container,false));
        // The adapter is created and filled only once; later views reuse it.
        if(this.adapter==null){
            this.adapter=new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1);
            // The adapter is set before loadMutes so results returned through addItems, even at
            // once, have an adapter to fill.
            this.presenter.loadMutes();
        }
        this.binding.listView.setAdapter(this.adapter);
        this.binding.listView.setOnItemLongClickListener(MuteUserLongClickListener.of(this));
        super.onCreateView(inflater,container,savedInstanceState);
        return binding.getRoot();
    }

    final boolean onItemLongClick(AdapterView parent,int position){
        // The string is the row's item exactly as the adapter holds it.
        String screenName=(String)((ListView)parent).getItemAtPosition(position);
        presenter.requestUnmute(screenName);
        // Returning true consumes the long press, so no ordinary click follows.
        return true;
    }

    @Override
    public final void reload(){
        // Makes onCreateOptionsMenu add the add button; the title is applied only when
        // getActionBar yields a value.
        setHasOptionsMenu(true);
        getActionBar().ifPresent(MuteUserTitleAction.of(this));
        ((MainActivity)getActivity()).showBackArrow();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu,MenuInflater inflater){
        inflater.inflate(R.menu.add,menu);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case R.id.button_add:
                presenter.showAddMuteDialog();
                break;
            default:
        }
        // Every item, including the handled add button, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    public final void addItems(@NonNull List<String> screenNames){
        // Shown with a leading "@".
        this.adapter.addAll((Collection)com.annimon.stream.Stream.of(screenNames).map(MentionFormatter.getInstance()).collect(com.annimon.stream.Collectors.toList()));
    }

    public final void addItem(String screenName){
        this.adapter.add(screenName);
    }

    public final void removeItem(String screenName){this.adapter.remove(screenName);}

    @Override
    public final void onResume(){
        super.onResume();
        presenter.register();
    }

    @Override
    public final void onPause(){
        super.onPause();
        presenter.unregister();
    }
}
