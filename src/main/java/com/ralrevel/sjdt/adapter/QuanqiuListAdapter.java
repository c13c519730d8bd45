/*
 * Lists countries in a RecyclerView, each with a name, a scenic count and a rounded picture. The
 * list is either replaced by setCountries or grown by addCountries, and both redraw every row. A
 * tap on a row's clickable area goes to onCountryClick, which reaches the activity through the
 * listener and passes it, with the country, to m.Q.
 */
package com.ralrevel.sjdt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.col._3l.m;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.QuanqiuActivity;
import com.ralrevel.sjdt.activity.ExploreWorldCallback;
import com.ralrevel.sjdt.activity.QuanqiuItemListener;
import com.ralrevel.wangl.common.vo.Country;

import java.util.ArrayList;
import java.util.List;

public class QuanqiuListAdapter extends RecyclerView.Adapter {
    /**
     * Declares no methods; onCountryClick casts the held object to QuanqiuItemListener to get its
     * activity.
     */
    public interface OnCountryClickListener {
    }

    private OnCountryClickListener listener;

    public QuanqiuListAdapter(OnCountryClickListener listener) {
        this.listener = listener;
    }

    private List<Country> countries;

    public void addCountries(List<Country> countries) {
        // An empty batch returns early and causes no redraw.
        if (countries.isEmpty()) {
            return;
        }
        // A new list is created only when none is held; after setCountries, the caller's list is
        // the one appended to.
        if (this.countries == null) {
            this.countries = new ArrayList<>();
        }
        this.countries.addAll(countries);
        this.notifyDataSetChanged();
    }

    public void onCountryClick(Country country, View view) {
        if (listener != null) {
            QuanqiuActivity activity = ((QuanqiuItemListener) listener).activity;
            // Passes the activity's context, 0 and an ExploreWorldCallback built from the activity
            // and the country to m.Q.
            m.Q(activity.context, 0, new ExploreWorldCallback(activity, country));
        }
    }

    /**
     * Static, so it keeps no reference to the adapter; it holds the four child views, looked up
     * once per inflated row.
     */
    static class CountryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, countView;
        private ImageView imageView;
        private View clickableView;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.qqcountryitem_name);
            this.countView = itemView.findViewById(R.id.qqcountryitem_scenic_count);
            this.imageView = itemView.findViewById(R.id.qqcountryitem_img);
            this.clickableView = itemView.findViewById(R.id.qqcountryitem_clickable);
        }
    }

    public CountryViewHolder createCountryViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_qqcountry_item, parent, false);
        return new CountryViewHolder(view);
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.countries == null ? 0 : this.countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder h = (CountryViewHolder) holder;
        final Country country = this.countries.get(position);
        h.nameView.setText(country.getShortName());
        // A zero scenic count hides the badge, while the text is still set on every bind so a
        // recycled row shows its own number.
        h.countView.setVisibility(country.getScenicCount() == 0 ? View.GONE : View.VISIBLE);
        h.countView.setText(country.getScenicCount() + "");
        // Glide first crops the image to fill the view and then rounds its corners with a 24-pixel
        // radius, so the rounding applies to the cropped image.
        Glide.with(h.imageView).load(country.getPicimage())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(24)))
                .into(h.imageView);
        // The handler is reset on every bind so a recycled row reports its current country.
        h.clickableView.setOnClickListener(v -> {
            this.onCountryClick(country, v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createCountryViewHolder(parent);
    }
}
