/*
 * Serializable wrapper around a single config string.
 */
package com.mm.michat.personal.entity;

import java.io.Serializable;

public class UserConfigInfo implements Serializable {
    public String config;
}
