/*
 * Adds no methods beyond those that BaseView declares.
 */
package com.lanrinor.screct.contract;

import com.valnono.haide.lib_common.base.BaseView;

public interface ProfileView extends BaseView{
}
