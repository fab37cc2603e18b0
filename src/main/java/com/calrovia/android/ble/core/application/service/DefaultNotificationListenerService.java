/*
 * Turns posted Android notifications into AppMessage objects and hands them to a process-wide
 * ANCSMessageProvider. A message type is looked up by package name, then by notification group.
 * Notifications with an unregistered or disabled type are dropped, as are those posted before
 * setProvider has supplied a provider.
 */
package com.calrovia.android.ble.core.application.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.calrovia.android.ble.core.ancs.model.AppMessage;
import com.calrovia.android.ble.core.ancs.model.MessageType;
import com.calrovia.android.ble.core.ancs.provider.ANCSMessageProvider;
import com.calrovia.android.ble.core.ancs.provider.MessageTypeRegistry;

import java.util.Objects;

public class DefaultNotificationListenerService extends NotificationListenerService {

    /**
     * Static, so the provider passed to setProvider is shared with whichever service instance the
     * system creates.
     */
    private static ANCSMessageProvider provider;

    @Override
    public void onNotificationPosted( final StatusBarNotification sbn ) {
        super.onNotificationPosted( sbn );
        if ( sbn == null ) {
            return;
        }
        final AppMessage appMessage = makeMessage( sbn );
        // Read once into a local so the null check and the publish call use the same reference.
        final ANCSMessageProvider currentProvider = provider;
        if ( appMessage == null || appMessage.getMessageType() == null || currentProvider == null ) {
            return;
        }
        currentProvider.publish( appMessage );
    }

    private AppMessage makeMessage( final StatusBarNotification sbn ) {
        MessageType messageType = MessageTypeRegistry.queryMessageType( sbn.getPackageName() );
        if ( messageType == null ) {
            messageType = MessageTypeRegistry.queryMessageType( sbn.getNotification().getGroup() );
        }
        if ( messageType == null || !messageType.isEnable() ) {
            return null;
        }
        final Bundle extras = sbn.getNotification().extras;
        final AppMessage appMessage = new AppMessage();
        appMessage.setMessageType( messageType );
        // Objects.toString with a null default keeps a missing title or text as null rather than
        // the string "null".
        appMessage.setTitle( Objects.toString( extras.getCharSequence( Notification.EXTRA_TITLE ), null ) );
        appMessage.setContent( Objects.toString( extras.getCharSequence( Notification.EXTRA_TEXT ), null ) );
        // The unread count is always sent as 0.
        appMessage.setUnreadCount( 0 );
        return appMessage;
    }


    public static void setProvider( ANCSMessageProvider provider ) {
        DefaultNotificationListenerService.provider = provider;
    }

}
