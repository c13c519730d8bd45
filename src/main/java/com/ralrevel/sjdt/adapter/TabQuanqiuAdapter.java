/*
 * Lists country names as tabs in a RecyclerView, with countries arriving in batches through
 * addCountries. A tap on a name goes to onCountryClick, which reaches the fragment through the
 * listener and passes it, with the country, to m.Q. It follows the same pattern as
 * QuanqiuListAdapter but works from a fragment rather than an activity.
 */
package com.ralrevel.sjdt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.col._3l.m;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.fragment.QuanqiuFragment;
import com.ralrevel.sjdt.fragment.ExploreWorldCallback;
import com.ralrevel.sjdt.fragment.QuanqiuTabListener;
import com.ralrevel.wangl.common.vo.Country;

import java.util.ArrayList;
import java.util.List;

public class TabQuanqiuAdapter extends RecyclerView.Adapter {
    public interface TabCountryClickListener {
    }

    private TabCountryClickListener listener;

    public TabQuanqiuAdapter(TabCountryClickListener listener) {
        this.listener = listener;
    }

    private List<Country> countries;

    public void addCountries(List<Country> countries) {
        // An empty batch returns early without a redraw; otherwise the batch is appended to a list
        // created on first use, and all rows redraw.
        if (countries.isEmpty()) {
            return;
        }
        if (this.countries == null) {
            this.countries = new ArrayList<>();
        }
        this.countries.addAll(countries);
        this.notifyDataSetChanged();
    }

    public void onCountryClick(Country country, View view) {
        if (this.listener != null) {
            // The listener is cast to QuanqiuTabListener to read its fragment; the fragment's
            // context, 0 and an ExploreWorldCallback are then passed to m.Q.
            QuanqiuFragment fragment = ((QuanqiuTabListener) this.listener).fragment;
            m.Q(fragment.context, 0, new ExploreWorldCallback(fragment, country));
        }
    }

    static class TabCountryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public TabCountryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.qqtab_valuecenter_country_item_name);
        }
    }

    public TabCountryViewHolder createCountryViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_qqtab_item, parent, false);
        return new TabCountryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.countries == null ? 0 : this.countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabCountryViewHolder h = (TabCountryViewHolder) holder;
        final Country country = this.countries.get(position);
        h.nameView.setText(country.getName());
        // The name view itself is the click target, and its handler is reset on each bind so
        // recycled rows report their current country.
        h.nameView.setOnClickListener(v -> {
            this.onCountryClick(country, v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createCountryViewHolder(parent);
    }
}
