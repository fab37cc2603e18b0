// Stand-in for vivo push: a notification the user tapped (none comes here).
package com.vivo.push.model;

public class UPSNotificationMessage {
}
