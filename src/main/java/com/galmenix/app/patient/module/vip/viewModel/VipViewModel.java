/*
 * Runs a membership purchase screen. bindWhenSelect stores a VipDetail, builds one card model per
 * entry of getProducts(), selects the first card and caches the cards so that card clicks can move
 * the selection by product service id. Price text, rights lists and purchases look the selected id
 * up in getList(), which is a separate list. getHeader needs mDetail to be set first; it builds a
 * payment panel whose callbacks switch auto-renewal and pay type and push button text to
 * OnVipInfoListener. doBuy waits for agree(true), then starts PayEngine, whose success path
 * reloads the user and returns to the main screen.
 */
package com.galmenix.app.patient.module.vip.viewModel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.databinding.HpVipHeaderInfoBinding;
import com.galmenix.app.patient.module.pay.helper.PayType;
import com.galmenix.app.patient.module.pay.viewModel.PayEngine;
import com.galmenix.app.patient.module.pay.widget.ways.PayWay;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.data.UserInfoDC;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.vip.data.VipDetail;
import com.galmenix.app.patient.module.vip.entity.Product;
import com.galmenix.app.patient.module.vip.entity.ProductDes;
import com.galmenix.app.patient.module.vip.widget.CardStyle;
import com.galmenix.app.patient.module.vip.widget.PriceViewModel;
import com.galmenix.app.patient.module.vip.widget.ProductCardVM;
import com.galmenix.app.patient.module.vip.widget.ProductCardView;
import com.galmenix.app.patient.module.vip.widget.VipPayViewModel;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class VipViewModel extends HPViewModel {

    /**
     * bindWhenSelect compares this value with Product.batchType using TextUtils.equals, so a null
     * batchType never matches it.
     */
    public final String BATCH_TYPE_ONCE = "number";

    private VipDetail mDetail;
    /**
     * It stays 0 until bindWhenSelect or setSelectProductId sets it. If no getList() entry has
     * this id, lookups return null and doBuy and updatePriceUI do nothing.
     */
    private int mSelectProductId = 0;//当前选中的产品

    private PayEngine mPayEngine;
    private final Activity mActivity;

    /**
     * The payment panel's auto-renew callback writes this field.
     */
    private boolean isAutoBuy = true;
    /**
     * WEIXIN is used until the panel's pay-type callback or updatePayType replaces it.
     */
    private PayType mPayType = PayType.WEIXIN;

    /**
     * bindWhenSelect only ever sets these three flags to true, so a flag raised by one call stays
     * true through later calls.
     */
    public final ObservableBoolean haveCard1 = new ObservableBoolean(false);
    public final ObservableBoolean haveCard2 = new ObservableBoolean(false);
    public final ObservableBoolean haveCardOnce = new ObservableBoolean(false);
    /**
     * doBuy raises this tip when the protocol is not agreed, and agree(true) clears it.
     */
    public final ObservableBoolean showProtocolTip = new ObservableBoolean(false);

    /**
     * These are the cards returned by the last bindWhenSelect call. updateSelectProduct toggles
     * their highlight.
     */
    private List<ProductCardVM> mCacheCardVM;

    private boolean agreeProtocol = false;

    /**
     * The PayEngine is created here, so release() should be called when the screen goes away.
     */
    public VipViewModel(Activity context) {
        super(context);

        mActivity = context;
        initPayEngine();
    }

    /**
     * This sets showSelected on every cached card, true only where the id matches. For example,
     * with cards 5 and 7 and a selected id of 7, the first is cleared and the second is set. It
     * does nothing before bindWhenSelect has run.
     */
    private void updateSelectProduct() {
        if (mCacheCardVM != null && !mCacheCardVM.isEmpty()) {
            for (ProductCardVM vm : mCacheCardVM) {
                vm.getShowSelected().set(vm.getProductServiceId() == mSelectProductId);
            }
        }
    }

    /**
     * The clicked view must be a ProductCardView, otherwise the cast throws ClassCastException.
     * The two listeners below behave the same way.
     */
    public final View.OnClickListener onCardOnceClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mSelectProductId = ((ProductCardView) view).getVm().getProductServiceId();
            updateSelectProduct();
        }
    };

    public final View.OnClickListener onCard1Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mSelectProductId = ((ProductCardView) view).getVm().getProductServiceId();
            updateSelectProduct();
        }
    };

    public final View.OnClickListener onCard2Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mSelectProductId = ((ProductCardView) view).getVm().getProductServiceId();
            updateSelectProduct();
        }
    };

    public final View.OnClickListener onBuyClick = view -> {
        doBuy();
    };

    /**
     * This only stores the id, so highlights are not refreshed. A later bindWhenSelect replaces it
     * with its first card's id.
     */
    public void setSelectProductId(int selectProductId) {
        mSelectProductId = selectProductId;
    }

    /**
     * This is a no-op if the engine was never created.
     */
    public void release() {
        if (mPayEngine != null) {
            mPayEngine.release();
        }
    }

    /**
     * On success the user info is reloaded, a failure shows the generic pay error, and a cancel
     * shows the cancel tip.
     */
    private void initPayEngine() {
        mPayEngine = new PayEngine(mActivity, success -> {
            if (success) {
                refreshUserInfo();
            } else {
                errorTips(R.string.hp_pay_exception);
            }
        });
        mPayEngine.setCancel(() -> {
            String tips = mContext.getString(R.string.hp_pay_cancel_tips);
            errorTips(tips);
        });
    }

    /**
     * The protocol check comes first, so the tip appears even with no product selected. Once the
     * protocol is agreed and no product matches, nothing happens.
     */
    public void doBuy() {
        Product product = getSelectedProduct();
        if (!agreeProtocol) {
            showProtocolTip.set(true);
            return;
        }
        if (product != null) {
            mPayEngine.buyProduct(product.productServiceId, mPayType);
        }
    }

    /**
     * This returns false when no user is cached.
     */
    public boolean isVip() {
        User user = UserCache.getUserInfo(mContext);
        return user != null && user.isMember;
    }

    public List<VipItemInfoVM> getList() {
        return getSelectedVipInfo();
    }

    /**
     * This wraps each description in order. products must not be null, because the loop would
     * throw.
     */
    private List<VipItemInfoVM> getVipPermissions(List<ProductDes> products) {
        List<VipItemInfoVM> list = Lists.newArrayList();
        for (ProductDes d : products) {
            list.add(new VipItemInfoVM(d));
        }
        return list;
    }

    /**
     * Inflating against the RecyclerView's parent with attach=false gives the correct layout
     * params without adding the view. mDetail must be non-null here. The header card shows the
     * first getProducts() entry with its rights button hidden.
     */
    public View getHeader(RecyclerView parent) {
        HpVipHeaderInfoBinding header = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.hp_vip_header_info, (ViewGroup) parent.getParent(), false);
        header.hpVipPay.bind(createPayVM());
        if (!mDetail.getProducts().isEmpty()) {
            ProductCardVM cardVM = createCardVM(mDetail.getProducts().get(0));
            cardVM.getShowRights().set(false);
            header.hpCard.bind(cardVM);
        }
        return header.getRoot();
    }

    /**
     * This adds one price model per getList() product and calls tipsForQuestion for each product
     * with payRenew set. Callbacks are registered only when that list is non-empty, but
     * updatePriceUI runs either way.
     */
    private VipPayViewModel createPayVM() {
        VipPayViewModel vm = new VipPayViewModel(mActivity);
        if (mDetail != null && mDetail.getList() != null) {
            List<Product> lists = mDetail.getList();
            if (!lists.isEmpty()) {
                for (Product product : lists) {
                    vm.getMProducts().add(createPriceVM(product));
                    if (product.payRenew) {
                        vm.tipsForQuestion(getAutoCheckTips(product));
                    }
                }
                // With auto-renew on, the month product gets a regular price model and the auto
                // tips. With it off, it gets the one-month model and the no-auto tips. getForMonth
                // returns an empty Product when no month card exists.
                vm.setOnCallback(isAutoBuy -> {
                    Product product = getForMonth();
                    PriceViewModel priceVM = null;
                    if (isAutoBuy) {
                        priceVM = createPriceVM(product);
                        vm.tipsForQuestion(getAutoCheckTips(product));
                    } else {
                        priceVM = priceVMFor1Month();
                        vm.updateTipsNoQuestion(getAutoCheckTipsForNoAuto(product));
                    }
                    vm.updateMonthVM(priceVM);
                    this.isAutoBuy = isAutoBuy;
                    updatePriceUI();
                });
                // The productId argument is not stored here. This callback refreshes the button
                // text and calls onUpdateProduct on the listener.
                vm.setOnSelectProduct(productId -> {
                    updatePriceUI();
                    if (onVipInfoListener != null) {
                        onVipInfoListener.onUpdateProduct();
                    }
                });
                // This keeps the pay type that doBuy will pass to PayEngine.
                vm.setOnPayType(payType -> this.mPayType = payType);
            }
        }
        updatePriceUI();
        return vm;
    }

    /**
     * For a month card, a user with no product sees priceFirstMonth and everyone else sees
     * getPrice(). Nothing is sent when no product is selected or no listener is set.
     */
    private void updatePriceUI() {
        Product product = getSelectedProduct();
        String priceStr = null;
        if (product != null) {
            if (product.isMonthCard()) {
                priceStr = UserCache.isUserNoProduct(mContext) ?
                        mContext.getString(R.string.hp_vip_buy_btn_text, product.priceFirstMonth) :
                        mContext.getString(R.string.hp_vip_buy_btn_text, product.getPrice());
            } else {
                priceStr = mContext.getString(R.string.hp_vip_buy_btn_text, product.getPrice());
            }
            if (onVipInfoListener != null) {
                onVipInfoListener.onUpdatePrice(priceStr);
            }
        }
    }

    /**
     * A user with no product gets tips with the first-month price and the regular price. Other
     * users get a fixed text.
     */
    private String getAutoCheckTips(Product product) {
        if (UserCache.isUserNoProduct(mContext)) {
            return mContext.getString(R.string.hp_vip_auto_tips,
                    product.priceFirstMonth, product.getPrice());
        } else {
            return mContext.getString(R.string.hp_vip_auto_for_old);
        }
    }

    /**
     * This is used when auto-renew is off: first-month price for a user with no product,
     * getPrice() for everyone else.
     */
    private String getAutoCheckTipsForNoAuto(Product product) {
        if (UserCache.isUserNoProduct(mContext)) {
            return mContext.getString(R.string.hp_vip_auto_tips_new_user_no_auto,
                    product.priceFirstMonth);
        } else {
            return mContext.getString(R.string.hp_vip_auto_tips_no_auto,
                    product.getPrice());
        }
    }

    /**
     * This model always shows productPrice with the one-month label, and ignores any discount.
     */
    private PriceViewModel priceVMFor1Month() {
        PriceViewModel vm = new PriceViewModel(mContext);
        vm.getMTimeDes().set(mContext.getString(R.string.hp_vip_auto_buy_one_month));
        Product product = getForMonth();
        vm.getMPrice().set(mContext.getString(R.string.hp_price_float_format, product.productPrice));
        vm.isMonth().set(product.isMonthCard());
        return vm;
    }

    /**
     * This returns the first month card in getList(), or a new Product when there is none, so
     * callers never receive null.
     */
    private Product getForMonth() {
        if (mDetail != null && mDetail.getList() != null) {
            List<Product> lists = mDetail.getList();
            if (!lists.isEmpty()) {
                for (Product product : lists) {
                    if (product.isMonthCard()) {
                        return product;
                    }
                }
            }
        }
        return new Product();
    }

    /**
     * When discountPrice > 0, the main price shows the discount and the discount field shows the
     * original. For example, discount 19.9 and price 30 give mPrice from 19.9 and mDiscountPrice
     * from 30. Month cards add new-user tips for users with no product.
     */
    private PriceViewModel createPriceVM(Product product) {
        PriceViewModel priceVM = new PriceViewModel(mContext);
        priceVM.getMTimeDes().set(product.timeDesc);
        if (product.discountPrice > 0) {
            priceVM.getMPrice().set(mContext.getString(R.string.hp_price_float_format, product.discountPrice));
            priceVM.getShowDiscount().set(true);
            priceVM.getMDiscountPrice().set(mContext.getString(R.string.hp_price_float_format, product.productPrice));
        } else {
            priceVM.getMPrice().set(mContext.getString(R.string.hp_price_float_format, product.productPrice));
        }
        if (product.isMonthCard() && UserCache.isUserNoProduct(mContext)) {
            priceVM.getShowTips().set(true);
            User user = UserCache.getUserInfo(mContext);
            if (user != null) {
                priceVM.getMNewUserTips().set(user.newUserTips);
            }
        }
        priceVM.isMonth().set(product.isMonthCard());
        return priceVM;
    }

    /**
     * VipObserver is notified whichever way the reload ends. Only a successful reload routes back
     * to the main screen.
     */
    private void refreshUserInfo() {
        showProgress();
        new UserInfoDC(mContext).getUserInfo((success, error) -> {
            dismissProgrss();
            VipObserver.INSTANCE.send();
            if (success) {
                HPRoute.backMain(mContext);
            } else {
                errorTips(error);
            }
        });
    }

    /**
     * This only stores the detail: no cards are built and no selection is made.
     */
    public void setVipInfo(VipDetail vipInfo) {
        mDetail = vipInfo;
    }

    /**
     * The first loop raises haveCardOnce for once-batch products, haveCard2 for cardLevel 1 and
     * haveCard1 for any other level. The second loop builds the cards in order and selects the
     * first one. With a null detail or no products, the cache becomes empty and the selected id is
     * left as it was.
     */
    public List<ProductCardVM> bindWhenSelect(VipDetail info) {
        mDetail = info;
        List<ProductCardVM> lists = Lists.newArrayList();
        if (mDetail != null && !mDetail.getProducts().isEmpty()) {
            List<Product> products = mDetail.getProducts();
            for (Product product : products) {
                if (TextUtils.equals(product.batchType, BATCH_TYPE_ONCE)) {
                    haveCardOnce.set(true);
                } else {
                    if (product.cardLevel == 1) {
                        haveCard2.set(true);
                    } else {
                        haveCard1.set(true);
                    }
                }
            }
            for (Product product : products) {
                ProductCardVM vm = createCardVM(product);
                lists.add(vm);
            }
            if (lists != null && lists.size() > 0) {
                lists.get(0).getShowSelected().set(true);
                mSelectProductId = lists.get(0).getProductServiceId();
            }
        }
        mCacheCardVM = lists;
        return lists;
    }

    /**
     * The card shows getPrice() as its price and productPrice as the original. The member count is
     * hidden when userCnt is 0 or less. The expert text uses vipLevel when it is positive and the
     * base text otherwise.
     */
    private ProductCardVM createCardVM(Product product) {
        ProductCardVM vm = new ProductCardVM();
        vm.getMProductTitle().set(product.productServiceName);
        vm.getMPrice().set(mContext.getString(R.string.hp_price_float_format, product.getPrice()));
        vm.getMUnit().set(mContext.getString(product.isOnceCard() ? R.string.hp_vip_card_price_unit_once : R.string.hp_vip_card_price_unit));
        vm.setOnRightsClick(v -> goVipDetail(product));
        vm.getShowDiscount().set(product.discountPrice > 0);
        if (product.userCnt > 0) {
            vm.getMembersCount().set((mContext.getString(R.string.hp_vip_members_count_des, product.userCnt)));
        } else {
            vm.getShowMemberCount().set(false);
            vm.getMembersCount().set("");
        }
        vm.getMOrgPrice().set(mContext.getString(R.string.hp_price_float_format, product.productPrice));
        vm.getCanOrderExpert().set(product.canOrderExpert);
        int experts = product.vipLevel;
        String def = mContext.getString(R.string.hp_vip_card_des_expert_base);
        String des = experts > 0 ?
                mContext.getString(R.string.hp_vip_card_des_expert_count, experts) :
                def;
        vm.getExpertDes().set(des);
        // The once style is checked before gold, so a product that is both gets the once style.
        if (product.isOnceCard()) {
            vm.setMStyle(CardStyle.ONCE);
            vm.isOnce().set(true);
        } else if (product.isGoldCard()) {
            vm.setMStyle(CardStyle.GOLD);
        } else {
            vm.setMStyle(CardStyle.NORMAL);
        }
        vm.getShowRights().set(true);
        vm.setProductServiceId(product.productServiceId);
        return vm;
    }

    private void goVipDetail(Product product) {
        HPRoute.vipDetail(mContext, product.productServiceId);
    }

    private Product getSelectedProduct() {
        int id = mSelectProductId;
        return getProduct(id);
    }

    /**
     * This is a linear search of getList(). The first entry with a matching id wins, and null is
     * returned when there is no match.
     */
    private Product getProduct(int id) {
        if (mDetail != null && mDetail.getList() != null) {
            List<Product> lists = mDetail.getList();
            if (!lists.isEmpty()) {
                for (Product product : lists) {
                    if (product.productServiceId == id) {
                        return product;
                    }
                }
            }
        }
        return null;
    }

    /**
     * When nothing matches, this returns a new empty list rather than null.
     */
    public List<VipItemInfoVM> getSelectedVipInfo() {
        Product product = getProduct(mSelectProductId);
        Logger.i("getProduct - " + product);
        Logger.i("selectProductId - " + mSelectProductId);
        if (product != null) {
            return getVipPermissions(product.productDetail);
        }
        return Lists.newArrayList();
    }

    /**
     * This may be null, and every use checks it first.
     */
    public OnVipInfoListener onVipInfoListener;

    /**
     * The PayWay flag is mapped to a PayType through PayType.Ids.
     */
    public void updatePayType(PayWay way) {
        mPayType = PayType.Ids.getTypeById(way.getFlag());
    }

    /**
     * Withdrawing agreement leaves showProtocolTip as it is.
     */
    public void agree(boolean agree) {
        agreeProtocol = agree;
        if (agreeProtocol) {
            showProtocolTip.set(false);
        }
    }

    /**
     * Calls come from updatePriceUI with the new button text, and from the payment panel's product
     * selection.
     */
    public interface OnVipInfoListener {
        public void onUpdatePrice(String priceStr);

        public void onUpdateProduct();
    }
}
