/*
 * Builds the app's storage root path once, when the class loads, by joining the root path from
 * FileUtils with the fixed app directory name and a separator.
 */
package com.valnono.haide.lib_common.widget.camera.global;

import com.valnono.haide.lib_common.widget.camera.utils.FileUtils;

import java.io.File;

public class Constant {
    public static final String APP_NAME = "haide/identy";//应用名称
    public static final String BASE_DIR = Constant.APP_NAME + File.separator;
    public static final String DIR_ROOT = FileUtils.getRootPath() + File.separator + BASE_DIR; //项目根目录

}
