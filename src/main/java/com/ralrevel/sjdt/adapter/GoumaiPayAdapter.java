/*
 * Shows products for purchase in a RecyclerView and tracks a single selection. A tap on a row
 * clears the checked flag on every product, checks the tapped one and stores it as
 * selectedProduct. It then reports that product to the listener's activity and rebinds all rows.
 * Binding reads each product's checked flag to choose text colours and the background image, and
 * those flags live on the ProductVO objects in the list passed to setProducts.
 */
package com.ralrevel.sjdt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.GoumaiPayActivityItemListener;
import com.ralrevel.wangl.Linq;
import com.ralrevel.wangl.common.vo.ProductVO;

import java.util.List;

public class GoumaiPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ProductSelectListener listener;
    private List<ProductVO> products;
    private ProductVO selectedProduct;
    private Context context;

    public GoumaiPayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static so the holder can reset the flags through its outer adapter; does nothing when no
     * products are set.
     */
    static void uncheckAll(GoumaiPayAdapter adapter) {
        if (adapter.products != null) {
            for (ProductVO product : adapter.products) {
                product.setChecked(false);
            }
        }
    }

    public ProductVO getSelectedProduct() {
        return this.selectedProduct;
    }

    /**
     * Stores the reference only; checked flags and row colours are left as they are.
     */
    public GoumaiPayAdapter setSelectedProduct(ProductVO selectedProduct) {
        this.selectedProduct = selectedProduct;
        return this;
    }

    @Override
    public int getItemCount() {
        return this.products == null ? 0 : this.products.size();
    }

    /**
     * Replaces the list and redraws every row; returns this so calls can be chained.
     */
    public GoumaiPayAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        this.notifyDataSetChanged();
        return this;
    }

    public GoumaiPayAdapter setListener(ProductSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ProductVO product = this.products.get(position);
        // stripTrailingZeros drops zeros after the decimal point, so a price of 9.90 shows as 9.9.
        h.priceView.setText(String.valueOf(product.getPrice().stripTrailingZeros()));
        h.priceView.setTextColor(Color.parseColor(product.isChecked() ? "#583D2A" : "#F9D8B5"));
        h.titleView.setTextColor(Color.parseColor(product.isChecked() ? "#583D2A" : "#F9D8B5"));
        // Each feature becomes one line of text through ProductFeatureConverter, and the lines are
        // joined with newlines.
        h.featuresView.setText(Linq.of(product.getProductFeatures()).map(ProductFeatureConverter.INSTANCE).join("\n"));
        h.featuresView.setTextColor(Color.parseColor(product.isChecked() ? "#583D2A" : "#F9D8B5"));

        h.selectedBackground.setBackgroundResource(product.isChecked()
                ? R.mipmap.goumai_pay_item_selected_bg
                : R.mipmap.goumai_pay_item_unselected_bg);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_goumaipay_item, parent, false);
        return new ViewHolder(view);
    }

    public interface ProductSelectListener {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView, featuresView, priceView;
        private View selectedBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.goumaipayitem_title);
            this.selectedBackground = itemView.findViewById(R.id.goumaipayitem_bg_selected);
            this.featuresView = itemView.findViewById(R.id.goumaipayitem_feature);
            this.priceView = itemView.findViewById(R.id.goumaipayitem_price);
            // The holder becomes the click handler only if the row view has none yet.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A negative adapter position means the holder is no longer bound to a row, so the tap
            // is ignored.
            if (this.getAdapterPosition() < 0) {
                return;
            }
            uncheckAll(GoumaiPayAdapter.this);
            selectedProduct = products.get(getAdapterPosition());
            selectedProduct.setChecked(true);
            // The listener is cast to GoumaiPayActivityItemListener to reach its activity field,
            // and the selection is passed to that activity's onProductSelected.
            if (listener != null) {
                ((GoumaiPayActivityItemListener) listener).activity.onProductSelected(selectedProduct);
            }
            // Every row is rebound because both the old and the new selection change appearance.
            notifyDataSetChanged();
        }
    }
}
