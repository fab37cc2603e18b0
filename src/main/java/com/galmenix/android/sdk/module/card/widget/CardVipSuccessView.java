/*
 * Shows a card for a completed VIP membership in one of two forms, chosen on each bind call by
 * whether the card data has rights. With rights, a three-column grid of right icons and titles is
 * shown. Without rights, a vertical list of text lines and an expiry text are shown. Each form
 * hides the other form's content and bottom views. Tapping the card, or any item in the grid,
 * opens the same browser page, built from a permission URL plus the cached user token.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.viewModel.ICardView;
import com.galmenix.android.sdk.module.card.viewModel.VipSuccessCard;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;
import com.galmenix.app.patient.module.widget.TitleView;

import java.util.List;

/**
 * Views are looked up once in initView, while bind may be called repeatedly; each bind call resets
 * visibility and content for the form it chooses.
 */
public class CardVipSuccessView extends FrameLayout implements ICardView {
    private View mCardParentView;
    private RecyclerView mRightView;
    private LinearLayout mContent;
    private View mNewContent, mOldBottomView, mNewBottomView;

    public CardVipSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_vip_success_layout, this);
        mCardParentView = findViewById(R.id.hh_vip_card_parent);
        mContent = (LinearLayout) findViewById(R.id.content);
        mNewContent = findViewById(R.id.hh_vip_card_new_layout);
        mOldBottomView = findViewById(R.id.hh_bottom_old_layout);
        mNewBottomView = findViewById(R.id.hh_bottom_new_layout);
        mRightView = findViewById(R.id.hh_recycler);
        // The grid is set up only when the inflated layout contains the recycler, although
        // bindNewView later sets an adapter on it in every case.
        if (mRightView != null) {
            initRecycler();
        }
        TitleView title = (TitleView) findViewById(R.id.card_title);
        if (title != null) {
            title.setTitle("会员开通成功");
        }
        mCardParentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forDetail();
            }
        });
    }

    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRightView.setLayoutManager(manager);
        mRightView.addItemDecoration(new RightItemDecoration(getContext()));
    }

    @Override
    public void bind(Object data) {
        // Any other data type leaves the card exactly as it was.
        if (!(data instanceof VipSuccessCard))
            return;
        VipSuccessCard card = (VipSuccessCard) data;
        if (card.haveRights()) {
            bindNewView(card);
        } else {
            bindOldView(card);
        }
    }

    private void bindNewView(VipSuccessCard card) {
        mNewContent.setVisibility(VISIBLE);
        mContent.setVisibility(GONE);
        mNewBottomView.setVisibility(VISIBLE);
        mOldBottomView.setVisibility(GONE);
        // A new adapter is built on each bind, so the grid always shows the latest list of rights.
        ProductRightAdapter adapter = new ProductRightAdapter(getContext(), card.getBindList());
        // Tapping a right goes to the same page as tapping the card, not to a page for that right.
        adapter.addOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                forDetail();
            }
        });
        mRightView.setAdapter(adapter);
    }

    private void bindOldView(VipSuccessCard card) {
        mNewContent.setVisibility(GONE);
        mContent.setVisibility(VISIBLE);
        mNewBottomView.setVisibility(GONE);
        mOldBottomView.setVisibility(VISIBLE);
        // Clearing first keeps rows from piling up when the same view is bound again; a null list
        // leaves the content empty.
        mContent.removeAllViews();
        List<String> desc = card.getShowContent();
        if (desc != null) {
            for (String d : desc) {
                mContent.addView(createItem(d));
            }
        }
        TextView expView = (TextView) findViewById(R.id.hh_vip_exp);
        expView.setText(card.getVipExp());
    }

    private View createItem(String message) {
        // The row is inflated without a parent, so it takes the layout params that
        // mContent.addView assigns.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.hh_card_vip_success_item_layout, null);
        TextView content = (TextView) item.findViewById(R.id.hp_vip_item);
        content.setText(message.trim());
        return item;
    }

    private void forDetail() {
        String token = Caches.getUserToken(getContext());
        // A null or empty token becomes "", so the URL ends in "?UserToken=" rather than
        // "?UserToken=null".
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        String url = OrderUrls.getVipPermissionUrl() + "?UserToken=" + token;
        SDKRoute.browser(getContext(), url);
    }

    /**
     * Binds each right to a single row type (0), showing its title text plus an icon loaded with
     * Glide, and greys the row when checkExpire is true.
     */
    private static class ProductRightAdapter extends BaseAdapter<VipSuccessCard.RightEntity> {
        private Context mContext;

        public ProductRightAdapter(Context context, List<VipSuccessCard.RightEntity> data) {
            super(data);
            mContext = context;
        }

        @Override
        protected void initLayouts() {
            addItemType(0, R.layout.hh_sdk_product_right_item_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, VipSuccessCard.RightEntity item) {
            holder.setText(R.id.hh_title, item.title);
            final ImageView icon = (ImageView) holder.getView(R.id.hh_icon);
            // A null icon skips loading, and no new image is requested for that row.
            if (item.icon != null) {
                Glide.with(mContext)
                        .load(item.icon)
                        .apply(new RequestOptions())
                        .into(icon);
            }
            if (!item.checkExpire) {
                // Rows are recycled, so the filter and title colour are reset for unexpired
                // rights; otherwise a row last used for an expired right would stay grey.
                icon.setColorFilter(null);
                holder.setTextColor(R.id.hh_title, R.color.hh_product_card_item_title);
            } else {
                // Expired rights are shown greyed out
                ColorMatrix matrix = new ColorMatrix();
                // A saturation of 0 maps every colour to its grey level.
                matrix.setSaturation(0f);
                icon.setColorFilter(new ColorMatrixColorFilter(matrix));
                holder.setTextColor(R.id.hh_title, R.color.hp_black_99);
            }
        }
    }

    private static class RightItemDecoration extends RecyclerView.ItemDecoration {

        private Context mContext;

        RightItemDecoration(Context context) {
            this.mContext = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the top gap is set, so every item is pushed down by the same dimension, and the
            // other sides keep the zero offsets from super.
            outRect.top = mContext.getResources().getDimensionPixelSize(R.dimen.hp_card_product_right_space);
        }
    }
}
