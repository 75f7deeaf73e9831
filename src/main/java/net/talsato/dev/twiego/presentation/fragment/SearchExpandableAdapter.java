/*
 * Feeds an ExpandableListView with one group per title in groups and with child lists held in
 * childLists, whose positions 0, 1 and 2 match SearchTabType FAVORITES, TRENDS and HISTORIES.
 * Favorites and histories hold SearchQuery objects, trends holds ScreenName objects, and
 * getChildView casts by group index to match. Callers change children through the static
 * replaceChildren and removeChild, each of which notifies the view afterwards.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;

final class SearchExpandableAdapter extends BaseExpandableListAdapter {
    private final List<String> groups;
    final List<List<?>> childLists=new ArrayList<>();
    private final LayoutInflater inflater;

    /**
     * Replaces the whole child list of group g; g must be 0 to 2, or List.set throws
     * IndexOutOfBoundsException.
     */
    static void replaceChildren(SearchExpandableAdapter adapter,int g,List<?> children){
        adapter.childLists.set(g,children);
        adapter.notifyDataSetChanged();
    }

    static void removeChild(SearchExpandableAdapter adapter,int g,SearchQuery query){
        // List.remove(Object) drops only the first element equal to query; if none matches the
        // list is unchanged, though the view is still notified.
        adapter.childLists.get(g).remove(query);
        adapter.notifyDataSetChanged();
    }

    SearchExpandableAdapter(Context context, List<String> groups){
        this.groups=groups;
        // The order of these three adds sets the indices 0, 1 and 2 that SearchTabType.getIdx
        // values refer to.
        childLists.add(new ArrayList<SearchQuery>());// For favorites
        childLists.add(new ArrayList<ScreenName>());// For trends
        childLists.add(new ArrayList<SearchQuery>());// For histories
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final Object getChild(int g,int c){return this.childLists.get(g).get(c);}

    @Override
    public final int getChildrenCount(int g){
        return this.childLists.get(g).size();
    }

    @Override
    public final long getChildId(int g,int c){return c;}

    @Override
    public final View getChildView(int g,int c,boolean isLastChild,View v,ViewGroup parent){
        if(v==null)
            v=this.inflater.inflate(R.layout.list_item_child,parent,false);
        // A group index matching no tab type returns the view without binding any text.
        if(g==SearchTabType.FAVORITES.getIdx()||g==SearchTabType.HISTORIES.getIdx())
            bindText(v,((SearchQuery)this.childLists.get(g).get(c)).toString());
        else if(g==SearchTabType.TRENDS.getIdx())
            bindText(v,((ScreenName)this.childLists.get(g).get(c)).getName());
        return v;
    }

    private static void bindText(View v,String ch){
        ((TextView)v.findViewById(android.R.id.text1)).setText(ch);
    }

    @Override
    public final Object getGroup(int g){return this.groups.get(g);}

    @Override
    public final int getGroupCount(){return this.groups.size();}

    @Override
    public final long getGroupId(int g){return g;}

    @Override
    public final View getGroupView(int g,boolean isExpanded,View v,ViewGroup parent){
        if(v==null)
            v=this.inflater.inflate(R.layout.list_item_parent,parent,false);
        bindText(v,this.groups.get(g));
        return v;
    }

    @Override
    public final boolean isChildSelectable(int g,int c){return true;}

    @Override
    public final boolean hasStableIds(){return true;}
}
