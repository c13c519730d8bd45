/*
 * Renders place rows for a ListView: the name, address tags, the distance from the current
 * location and an optional select button. Each getView reuses or inflates the row and rebuilds the
 * tag children from scratch. It then decides distance and button visibility from the POI type. A
 * tap on the select button hands that row's PoiBean to the listener registered through
 * setOnSelectPoiListener.
 */
package com.ralrevel.sjdt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.col._3l.m;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.Application;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.bean.TypePoi;
import com.ralrevel.sjdt.view.WarpGdLayout;
import com.ralrevel.wangl.util.PublicUtil;

import java.util.List;

public class PoiListAdapter extends BaseListAdapter<PoiBean> {
    public interface OnPoiSelectListener {
        void setPoiEnd(PoiBean poi);
    }

    private OnPoiSelectListener listener;
    /**
     * Set once in the constructor; when false, the select button stays hidden on every row.
     */
    private boolean showSelectButton;

    public PoiListAdapter(Context context, List<PoiBean> poiList, boolean showSelectButton) {
        super(context, poiList);
        this.showSelectButton = showSelectButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.view_polines_item, parent, false);
        }
        WarpGdLayout tagsView = m.findView(convertView, R.id.tag_warplayout);
        TextView nameView = m.findView(convertView, R.id.polinesitem_name);
        TextView distanceView = m.findView(convertView, R.id.polinesitem_distance);
        LinearLayout btnSelectPoi = m.findView(convertView, R.id.poilinesitem_btn_select);
        final PoiBean poi = this.getItems().get(position);
        nameView.setText(poi.getName());

        //初始化地址标签
        TypePoi poiType = poi.getTypePoi();
        // Recycled rows still carry the previous row's tags, so those are removed before new ones
        // are added.
        tagsView.removeAllViews();
        // Stations get one padded tag per semicolon-separated part of the address, so "A;B" gives
        // two tags. Other types get a single one-line address, truncated at the end.
        if (poiType != TypePoi.BUS_STATION && poiType != TypePoi.SUBWAY_STATION) {
            TextView tvAddress = new TextView(context);
            tvAddress.setText(poi.getAddress());
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvAddress.setTextColor(context.getResources().getColor(R.color.text_color_9d9d9d));
            tvAddress.setEllipsize(TextUtils.TruncateAt.END);
            tvAddress.setLines(1);
            tvAddress.setMaxLines(1);
            tvAddress.setGravity(Gravity.CENTER);
            tagsView.addView(tvAddress);
        } else {
            String[] lines = poi.getAddress().split(";");
            for (int i = 0; i < lines.length; i++) {
                TextView tvAddress = new TextView(context);
                tvAddress.setPadding(PublicUtil.dip2Px(context, 4), PublicUtil.dip2Px(context, 2), PublicUtil.dip2Px(context, 4), PublicUtil.dip2Px(context, 2));
                tvAddress.setText(lines[i]);
                tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvAddress.setMaxLines(1);
                tvAddress.setGravity(Gravity.CENTER);
                tvAddress.setTextColor(context.getResources().getColor(R.color.white));
                tvAddress.setBackground(context.getResources().getDrawable(R.drawable.bus_icon_bg));
                tagsView.addView(tvAddress);
            }
        }

        // A latitude of exactly zero hides the distance instead of measuring from that point.
        if (Application.myLocation.getLatitude() != 0) {
            if (poi.getTypePoi() == TypePoi.BUS_LINE || poi.getTypePoi() == TypePoi.SUBWAY_LINE) {
                distanceView.setVisibility(View.GONE);
            } else {
                LatLng startLatLng = new LatLng(Application.myLocation.getLatitude(), Application.myLocation.getLongitude());
                LatLng endLatLng = new LatLng(poi.getLatitude(), poi.getLongitude());
                // The distance is cut to whole metres before it is formatted.
                int distance = (int) DistanceUtil.getDistance(startLatLng, endLatLng);
                distanceView.setVisibility(View.VISIBLE);
                // Under 1000 the value shows in metres; from 1000 up it shows in whole kilometres
                // by integer division, so 2500 shows as 2; zero hides the field.
                if (1000 > distance && distance > 0) {
                    distanceView.setText(distance + "米");
                } else if (1000 <= distance) {
                    distanceView.setText(distance / 1000 + "公里");
                } else {
                    distanceView.setVisibility(View.GONE);
                }
            }
        } else {
            distanceView.setVisibility(View.GONE);
        }

        // Line types never show the select button; for other types the handler is attached on each
        // bind so it refers to the current row's poi, and showSelectButton decides visibility.
        if (poi.getTypePoi() == TypePoi.BUS_LINE || poi.getTypePoi() == TypePoi.SUBWAY_LINE) {
            btnSelectPoi.setVisibility(View.GONE);
        } else {
            // The listener field is read at tap time, so a listener set after binding still
            // receives the event.
            btnSelectPoi.setOnClickListener(v->{
                if (this.listener != null) {
                    this.listener.setPoiEnd(poi);
                }
            });
            if (showSelectButton) {
                btnSelectPoi.setVisibility(View.VISIBLE);
            } else {
                btnSelectPoi.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public void setOnSelectPoiListener(OnPoiSelectListener listener) {
        this.listener = listener;
    }


}
