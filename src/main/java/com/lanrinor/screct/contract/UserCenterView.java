/*
 * Adds nothing to BaseView; the observers call onPresenterResult and showCustomToast through it.
 */
package com.lanrinor.screct.contract;

import com.valnono.haide.lib_common.base.BaseView;

public interface UserCenterView extends BaseView {
}
