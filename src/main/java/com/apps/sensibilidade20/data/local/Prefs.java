/*
 * Wraps one private SharedPreferences file holding a theme flag, a subscription flag, coin and
 * ticket counters, two date strings, a saved Sensitivity and two tap counters. Each getter falls
 * back to a fixed default while its key is absent. Each save queues the write with apply instead
 * of blocking. The Sensitivity is serialized with Gson, so a whole object fits in one string
 * entry.
 */
package com.apps.sensibilidade20.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.sensibilidade20.domain.model.Sensitivity;
import com.google.gson.Gson;

/**
 * App settings and counters in SharedPreferences. Every getter reads the stored value and every
 * save writes it, so several instances stay in step.
 */
public class Prefs {

    /**
     * Name of the preferences file; renaming it makes every value start over from its default.
     */
    private static final String PREFS_NAME = "sensibilidade_prefs";
    private static final String KEY_DARK_THEME = "dark_theme";
    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_COIN = "coin";
    private static final String KEY_TICKET = "ticket";
    private static final String KEY_TICKET_RAFFLES = "ticket_raffles";
    /**
     * The date keys hold whatever string the caller saves; nothing here parses them.
     */
    private static final String KEY_LAST_REMOTE_DATE = "last_remote_date";
    private static final String KEY_LAST_SYNC_DATE = "last_sync_date";
    private static final String KEY_GENERATED_SENSITIVITY = "generated_sensitivity";
    private static final String KEY_SELECTED_BUTTON = "selected_button";
    private static final String KEY_TAP_ADS_BUTTON = "tap_ads_button";
    private static final String KEY_TAP_COUNT = "tap_count";

    /**
     * Values a fresh install reads: 3 coins, 1 ticket and 1 raffle ticket, until a save overwrites
     * them.
     */
    private static final int DEFAULT_COIN = 3;
    private static final int DEFAULT_TICKET = 1;
    private static final int DEFAULT_TICKET_RAFFLES = 1;
    /** 1 is the DPI list, anything else the standard list. */
    private static final int DEFAULT_SELECTED_BUTTON = 2;

    private final SharedPreferences storage;
    /**
     * One Gson instance serves both directions of the Sensitivity conversion.
     */
    private final Gson gson = new Gson();

    public Prefs(Context context) {
        storage = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isDarkTheme() {
        // Returns false while the key is absent.
        return storage.getBoolean(KEY_DARK_THEME, false);
    }

    public boolean getSubscription() {
        return storage.getBoolean(KEY_SUBSCRIPTION, false);
    }

    public void saveSubscription(boolean subscription) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        storage.edit().putBoolean(KEY_SUBSCRIPTION, subscription).apply();
    }

    public int getCoin() {
        return storage.getInt(KEY_COIN, DEFAULT_COIN);
    }

    public void saveCoin(int coin) {
        // No bounds are checked, so a negative or overflowed count is stored exactly as given.
        storage.edit().putInt(KEY_COIN, coin).apply();
    }

    public int getTicket() {
        return storage.getInt(KEY_TICKET, DEFAULT_TICKET);
    }

    public void saveTicket(int ticket) {
        storage.edit().putInt(KEY_TICKET, ticket).apply();
    }

    public int getTicketRaffles() {
        return storage.getInt(KEY_TICKET_RAFFLES, DEFAULT_TICKET_RAFFLES);
    }

    public void saveTicketRaffles(int ticket) {
        storage.edit().putInt(KEY_TICKET_RAFFLES, ticket).apply();
    }

    public String getLastRemoteDate() {
        // Empty string when nothing has been saved yet.
        return storage.getString(KEY_LAST_REMOTE_DATE, "");
    }

    public void saveLastRemoteDate(String date) {
        storage.edit().putString(KEY_LAST_REMOTE_DATE, date).apply();
    }

    public String getLastSyncDate() {
        return storage.getString(KEY_LAST_SYNC_DATE, "");
    }

    public void saveLastSyncDate(String date) {
        storage.edit().putString(KEY_LAST_SYNC_DATE, date).apply();
    }

    /** Stored as JSON; an empty Sensitivity() when none has been saved. */
    public Sensitivity getGeneratedSensitivity() {
        // A null default, not an empty string, is what marks a missing entry; stored JSON that is
        // malformed makes Gson throw.
        String json = storage.getString(KEY_GENERATED_SENSITIVITY, null);
        return json == null ? new Sensitivity() : gson.fromJson(json, Sensitivity.class);
    }

    public void saveGeneratedSensitivity(Sensitivity sensitivity) {
        // The whole object becomes one JSON string under a single key.
        storage.edit().putString(KEY_GENERATED_SENSITIVITY, gson.toJson(sensitivity)).apply();
    }

    public int getSelectedButton() {
        // The default of 2 selects the standard list under the rule above.
        return storage.getInt(KEY_SELECTED_BUTTON, DEFAULT_SELECTED_BUTTON);
    }

    public void saveSelectedButton(int button) {
        storage.edit().putInt(KEY_SELECTED_BUTTON, button).apply();
    }

    /** Taps counted by VerifyCountButtonUseCase. */
    public int getTapAdsButton() {
        // Starts at 0 and keeps its count across launches until a save overwrites it.
        return storage.getInt(KEY_TAP_ADS_BUTTON, 0);
    }

    public void saveTapAdsButton(int count) {
        storage.edit().putInt(KEY_TAP_ADS_BUTTON, count).apply();
    }

    /** Taps counted by VerifyCountUseCase. */
    public int getTapCount() {
        return storage.getInt(KEY_TAP_COUNT, 0);
    }

    public void saveTapCount(int count) {
        storage.edit().putInt(KEY_TAP_COUNT, count).apply();
    }
}
