/*
 * Shows scenic spots in a RecyclerView with a poster, a title and a VIP badge, and passes tapped
 * spots to a listener. The image URL prefix and the two pay flags are read from CacheUtils once,
 * in the constructor. A later change to those settings therefore does not reach an adapter that
 * already exists. setSpots replaces the list and redraws all rows.
 */
package com.ralrevel.sjdt.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.ralrevel.sjdt.R;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.common.vo.ScenicSpot;
import com.ralrevel.wangl.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

public class SjAdapter extends RecyclerView.Adapter {

    public interface OnScenicClickListener {
        void onItemClick(ScenicSpot scenicSpot);
    }

    private OnScenicClickListener listener;

    public SjAdapter(OnScenicClickListener listener) {
        this.listener = listener;
        // Each spot's poster path is appended to this prefix when its image is loaded.
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    private List<ScenicSpot> spots;
    private String imageUrlPrefix;
    private boolean canUseMapVr;
    private boolean needPay;

    /**
     * Returns a new empty list when none is set or the held one is empty, so callers can iterate
     * without a null check; otherwise it returns the held list itself.
     */
    public List<ScenicSpot> getSpots() {
        return this.spots==null||this.spots.isEmpty()
                ? new ArrayList<>()
                : this.spots;
    }

    static class ScenicViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView posterView;
        private View vipBadge, clickView;

        public ScenicViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up views by the same ids that the country rows use, inside the view_sjitem
            // layout.
            this.titleView = itemView.findViewById(R.id.qqcountryitem_name);
            this.posterView = itemView.findViewById(R.id.qqcountryitem_img);
            this.vipBadge = itemView.findViewById(R.id.viewsjitem_vip_icon);
            this.clickView = itemView.findViewById(R.id.qqcountryitem_clickable);
        }
    }

    public ScenicViewHolder createScenicViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sjitem, parent, false);
        return new ScenicViewHolder(view);
    }

    public void setSpots(List<ScenicSpot> spots) {
        this.spots = spots;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.spots == null ? 0 : this.spots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScenicViewHolder h = (ScenicViewHolder) holder;
        final ScenicSpot spot = this.spots.get(position);
        h.titleView.setText(spot.getTitle());
        // Only the top two corners are rounded, 8 pixels each; the bottom corners stay square.
        Glide.with(h.posterView).load(this.imageUrlPrefix + spot.getPoster())
                .transform(new GranularRoundedCorners(8, 8, 0, 0))
                .into(h.posterView);
        // The badge and the highlighted title show only when payment is required, the spot is VIP
        // and the map VR feature cannot be used; a VIP spot with that feature available shows
        // normally.
        boolean needShowVipIcon = this.needPay && spot.isVip() && canUseMapVr==false;
        h.titleView.setTextColor(Color.parseColor(needShowVipIcon?"#D33C3C":"#333333"));
        h.vipBadge.setVisibility(needShowVipIcon ? View.VISIBLE : View.GONE);
        h.clickView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onItemClick(spot);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createScenicViewHolder(parent);
    }
}
