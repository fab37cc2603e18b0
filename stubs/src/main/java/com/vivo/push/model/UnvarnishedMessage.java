// Stand-in for vivo push: a pass-through message (none comes here).
package com.vivo.push.model;

public class UnvarnishedMessage {
}
