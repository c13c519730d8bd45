/*
 * Holds the backing list for an Android ListView adapter. Subclasses supply getView, and this
 * class reports the count, items and ids from the list. A null list reads as empty. addItems and
 * setItems adopt the passed list when none is held, and otherwise copy its contents into the held
 * one.
 */
package com.ralrevel.sjdt.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T>  extends BaseAdapter {
    public Context context;
    private List<T> items;
    public BaseListAdapter(Context context, List<T> items) {
        this.context=context;
        this.items=items;
    }

    /**
     * Appends into the held list, so that list must be mutable; when none is held, the passed list
     * itself becomes the store.
     */
    public void addItems(List<T> appendItems){
        if(this.items==null){
            this.items=appendItems;
        }else{
            this.items.addAll(appendItems);
        }
    }
    public List<T> getItems(){
        return this.items;
    }
    public void setItems(List<T> items){
        if(this.items==null){
            this.items=items;
        }else{
            this.items.clear();
            this.items.addAll(items);
        }
    }
    /**
     * With replace true the reference is swapped, and null is allowed; otherwise the held list is
     * cleared and refilled, and a null argument leaves it empty.
     */
    public void replaceItems(List<T> items,boolean replace){
        if(replace){
            this.items=items;
        }else{
            if(this.items==null){
                this.items=items;
            }else{
                this.items.clear();
                if(items!=null){
                    this.items.addAll(items);
                }
            }
        }

    }


    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items==null?null:this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when earlier items are added or
        // removed.
        return position;
    }


}
