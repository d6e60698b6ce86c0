/*
 * Subclass of the Getui SDK PushService that adds no behavior of its own.
 */
package com.py.hichat.getui;

import com.igexin.sdk.PushService;

public final class HichatGetuiPushService extends PushService {
}
