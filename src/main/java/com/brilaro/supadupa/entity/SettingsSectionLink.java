/*
 * Two constants, banned suggestions and hidden apps, naming settings section links.
 */
package com.brilaro.supadupa.entity;

public enum SettingsSectionLink {
    BANNED_SUGGESTIONS,
    HIDDEN_APPS
}
