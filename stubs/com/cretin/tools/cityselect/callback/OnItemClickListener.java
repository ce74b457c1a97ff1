// Stand-in for cretin CitySelect (not served by any registry), written from the app's calls.
package com.cretin.tools.cityselect.callback;

import com.cretin.tools.cityselect.model.CityInfoModel;

public interface OnItemClickListener {
    void onItemClick(CityInfoModel cityInfoModel);
}
