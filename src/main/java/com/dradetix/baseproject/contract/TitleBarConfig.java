/*
 * The contract a titled screen fills in; TitleBarHelper supplies the defaults.
 */
package com.dradetix.baseproject.contract;

/**
 * What a titled screen shows in its title bar.
 */
public interface TitleBarConfig {

    /**
     * @return icon of the right button, 0 for none
     */
    int getRightIcon();

    String getTitleText();

    /**
     * @return icon of the second right button, 0 for none
     */
    int getRightSecondIcon();
}
