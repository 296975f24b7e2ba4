package com.evdenia.utils;

/**
 * Outcome of a backend call, handed to ResultListener.onResult.
 */
public enum ErrorCodes {
    SUCCESS,
    SERVER_ERROR,
    INTERNET_OFFLINE
}
