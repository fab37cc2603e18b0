package com.galmenix.android.sdk.module.realname;

/**
 * The certificate types of the real-name form, in the order of R.array.hh_card_type_list.
 */
public enum CertificatesType {
    ID_CARD,
    PASSPORT,
    HK_MACAO_PASS,
    TAIWAN_PASS;

    public static final class Rule {
        private Rule() {
        }

        /**
         * The type chosen at a position of the list; an unknown position gives the ID card.
         */
        public static String getSelect(int position) {
            CertificatesType[] types = values();
            return (position >= 0 && position < types.length ? types[position] : ID_CARD).name();
        }
    }
}
