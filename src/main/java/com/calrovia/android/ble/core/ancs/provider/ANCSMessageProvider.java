/*
 * Contract for a message source: subscribe starts delivery to a receiver, publish pushes one
 * message, unsubscribe stops it.
 */
package com.calrovia.android.ble.core.ancs.provider;

import android.content.Context;

import com.calrovia.android.ble.core.ancs.model.ANCSMessage;

import io.reactivex.functions.Consumer;

public interface ANCSMessageProvider<T extends ANCSMessage> {

    void subscribe(Context context, Consumer<T> receiver);

    void unsubscribe();

    void publish(T msg);
}
