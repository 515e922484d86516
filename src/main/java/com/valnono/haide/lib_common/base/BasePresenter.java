package com.valnono.haide.lib_common.base;

/**
 * Marker type of the app's presenter contracts.
 */
public interface BasePresenter {
}
