/*
 * A closed set of five action kinds that callers can switch on.
 */
package com.apps.sensibilidade20.core

enum class ActionType {
    DEVELOPER_SETTING,
    BATTERY,
    ANIMATIONS,
    NETWORK,
    CACHE
}
