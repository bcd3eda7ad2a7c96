// Part of the Firebase Realtime Database stand-in: push keys (8 characters of time, then 12 of
// randomness, in an alphabet whose ASCII order matches time order).
package com.google.firebase.database;

import java.util.Random;

final class PushIdGenerator {

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] lastRandChars = new int[12];
    private static long lastPushTime = 0L;

    private PushIdGenerator() {
    }

    static synchronized String next() {
        long now = System.currentTimeMillis();
        boolean duplicateTime = now <= lastPushTime;
        if (duplicateTime) {
            now = lastPushTime;
        }
        lastPushTime = now;

        char[] timeChars = new char[8];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (t % 64));
            t = t / 64;
        }
        StringBuilder id = new StringBuilder(20).append(timeChars);

        if (!duplicateTime) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = RANDOM.nextInt(64);
            }
        } else {
            // Same millisecond: add one to the random part so the key still sorts after the last.
            int i = 11;
            while (i >= 0 && lastRandChars[i] == 63) {
                lastRandChars[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandChars[i]++;
            } else {
                lastPushTime++;
                return next();
            }
        }
        for (int i = 0; i < 12; i++) {
            id.append(PUSH_CHARS.charAt(lastRandChars[i]));
        }
        return id.toString();
    }
}
