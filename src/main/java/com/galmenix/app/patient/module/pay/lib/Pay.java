package com.galmenix.app.patient.module.pay.lib;

/**
 * A payment through a pay app's SDK; PayFactory makes one for each pay type that has an SDK.
 */
public interface Pay {
    /**
     * Starts the payment of the order the server signed (param.tn).
     */
    void pay(LibsParam param);

    Pay addCallback(Callback callback);

    interface Callback {
        void onResult(State state);
    }

    /**
     * What the pay app reported. success still has to be confirmed by the server.
     */
    enum State {
        success, fail, cancel;

        /**
         * 1 success, 0 fail, 2 cancel: the arg1 of PayEngine's result message.
         */
        public int getInt() {
            switch (this) {
                case success:
                    return 1;
                case fail:
                    return 0;
                default:
                    return 2;
            }
        }
    }
}
