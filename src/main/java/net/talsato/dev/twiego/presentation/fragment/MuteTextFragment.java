/*
 * Lists muted text entries and edits them through TextMutePresenter, which it creates with itself.
 * The presenter loads the initial entries into addItems and reports single changes through addItem
 * and removeItem. A long press on a row requests an unmute of that text, and the add menu button
 * requests the add dialog. Registration with the presenter lasts only from onResume to onPause.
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

import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.ListViewBinding;
import net.talsato.dev.twiego.presentation.handler.TextMutePresenter;

public final class MuteTextFragment extends BaseFragment{
    private ListViewBinding binding;
    private ArrayAdapter<String> adapter;
    private final TextMutePresenter presenter=new TextMutePresenter(this);

    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        this.binding=ListViewBinding.bind(inflater.inflate(R.layout.list_view,container,false));
        // The adapter is created and filled only once; later views reuse it.
        if(this.adapter==null){
            this.adapter=new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1);
            // The adapter exists before loadMutes is called, so entries passed back through
            // addItems always find a non-null adapter.
            this.presenter.loadMutes();
        }
        this.binding.listView.setAdapter(this.adapter);
        this.binding.listView.setOnItemLongClickListener(MuteTextLongClickListener.of(this));
        super.onCreateView(inflater,container,savedInstanceState);
        return binding.getRoot();
    }

    final boolean onItemLongClick(AdapterView parent,int position){
        // Reads the text of the pressed row from the adapter via the ListView.
        String text=(String)((ListView)parent).getItemAtPosition(position);
        presenter.requestUnmute(text);
        // True consumes the long press, so it is not also handled as a click.
        return true;
    }

    @Override
    public final void reload(){
        // Needed for onCreateOptionsMenu to add the add button; the title is set only when
        // getActionBar yields a value.
        setHasOptionsMenu(true);
        getActionBar().ifPresent(MuteTextTitleAction.of(this));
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
        // Even after the add button is handled, the superclass decides the returned value for
        // every item.
        return super.onOptionsItemSelected(item);
    }

    public final void addItems(@NonNull List<String> texts){
        this.adapter.addAll(texts);
    }

    public final void addItem(String text){this.adapter.add(text);}

    public final void removeItem(String text){
        this.adapter.remove(text);
    }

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
