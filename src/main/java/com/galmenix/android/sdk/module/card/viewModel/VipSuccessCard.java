package com.galmenix.android.sdk.module.card.viewModel;

import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The "membership opened" card: the rights that came with it, or the older text lines and expiry.
 */
public class VipSuccessCard implements Serializable {
    private List<String> showContent;
    private String vipExp;
    private List<RightEntity> rights;

    public boolean haveRights() {
        return rights != null && !rights.isEmpty();
    }

    public List<RightEntity> getBindList() {
        return rights;
    }

    public List<String> getShowContent() {
        return showContent;
    }

    public String getVipExp() {
        return vipExp;
    }

    /**
     * One right, a row of the card's grid (a single row type, 0).
     */
    public static class RightEntity implements Serializable, AdapterEntity {
        public String title;
        public String icon;
        /**
         * The right has expired; it is shown greyed out.
         */
        public boolean checkExpire;

        public int getItemType() {
            return 0;
        }
    }
}
