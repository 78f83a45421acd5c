/*
 * An enum with a single constant naming the content kind.
 */
package com.mm.michat.common.share.interfaces;

public enum ContentType {
    WEBPAG
}
