package com.mm.michat.common.base;

/**
 * Base of the screens a gift can be sent from.
 */
public abstract class GiftBaseActivity extends MichatBaseActivity {
}
