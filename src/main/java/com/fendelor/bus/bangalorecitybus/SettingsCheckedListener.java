/*
 * Keeps the nearby-range switch, its label and the stored setting in step, saving "1" when checked
 * and "0" when unchecked.
 */
package com.fendelor.bus.bangalorecitybus;

import android.widget.CompoundButton;

import com.fendelor.bus.bangalorecitybus.Utils.Constants;

class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final Settings settings;

	SettingsCheckedListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if(isChecked) {
			settings.settingsText.setText(settings.onLabel);
			settings.saveSetting(Constants.APP_SETTING_NEARBY_RANGE, "1");
		}else {
			settings.settingsText.setText(settings.offLabel);
			settings.saveSetting(Constants.APP_SETTING_NEARBY_RANGE, "0");
		}
	}
}
