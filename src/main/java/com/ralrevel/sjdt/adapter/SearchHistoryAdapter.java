/*
 * Shows saved search keywords in a ListView, each row with a delete button. A tap on delete
 * reports that row's keyword to the listener set by setOnSearchHistoryDeleteListener. The adapter
 * itself neither removes the keyword from its list nor refreshes the rows.
 */
package com.ralrevel.sjdt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.col._3l.m;
import com.ralrevel.sjdt.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<String> {
    public interface OnSearchHistoryDeleteListener {
        void onSearchHistoryDelete(String keyword);
    }
    private OnSearchHistoryDeleteListener listener;

    public SearchHistoryAdapter(Context context, List<String> keywords) {
        super(context, keywords);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.view_keywords_item, parent, false);
        }

        TextView nameView = m.findView(convertView, R.id.keywordsitem_name);
        ImageView btnDelete = m.findView(convertView, R.id.keywordsitem_btn_del);

        nameView.setText(this.getItems().get(position));

        // A new handler is set on each bind; at tap time it reads the keyword at the position
        // captured here.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchHistoryDelete(getItems().get(position));
                }
            }
        });

        return convertView;
    }

    public void setOnSearchHistoryDeleteListener(OnSearchHistoryDeleteListener listener) {
        this.listener = listener;
    }
}
