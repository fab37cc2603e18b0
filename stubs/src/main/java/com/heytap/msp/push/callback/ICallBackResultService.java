// Stand-in for OPPO/HeyTap push: the results of register and unRegister.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);
}
