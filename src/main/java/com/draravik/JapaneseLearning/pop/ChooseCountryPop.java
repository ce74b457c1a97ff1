/*
 * Bottom popup that lists countries from country.json and returns the picked dialling code as a
 * string prefixed with "+". The constructor calls initViews, which reads the JSON through
 * GetJsonDataUtil and parses it with Gson into CountryListBean. It then turns each entry into a
 * CityModel labelled with its name and code and hands two lists to MyCountrySelectView. A
 * selection in that view reports to OnChooseCountryListener and closes the popup; a cancel closes
 * it with no callback. The popup slides in from the bottom and slides back out toward it.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;

import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.model.CityModel;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.CountryListBean;
import com.draravik.JapaneseLearning.utils.GetJsonDataUtil;
import com.draravik.JapaneseLearning.weight.MyCountrySelectView;
import com.draravik.base.pop.BasePopup;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ChooseCountryPop extends BasePopup {

    private Activity mActivity;

    /**
     * Receiver for the chosen code; it can be set after construction, because it is read only when
     * a selection happens.
     */
    private OnChooseCountryListener chooseCountryListener;

    /**
     * Bound from R.id.mcs_country by ChooseCountryPop_ViewBinding; initViews dereferences it with
     * no null check, so it must already be bound when the constructor runs.
     */
    @BindView(R.id.mcs_country)
    MyCountrySelectView mcsCountry;

    public void setChooseCountryListener(OnChooseCountryListener chooseCountryListener) {
        this.chooseCountryListener = chooseCountryListener;
    }

    public ChooseCountryPop(BasicsActivity activity) {
        super(activity);
        mActivity = activity;
        initViews();
    }

    /**
     * Builds both lists in one pass over the parsed entries. Each entry becomes a CityModel whose
     * label is the name followed by "(+code)" and whose second argument is the code parsed as an
     * Integer. For an entry with cn "A" and code "7", the label is "A(+7)" and the number is 7.
     */
    private void initViews() {
        List<CityModel> hotCountries = new ArrayList<>();
        String countryJson = new GetJsonDataUtil().getJson(mActivity, "country.json");
        List<CityModel> otherCountries = new ArrayList<>();
        // Any exception in this block is printed and ends the loop, whether from a null or
        // malformed JSON string or from a code that Integer.valueOf cannot parse. Entries added
        // before the failure stay, so the view may show a partial or empty list.
        try {
            CountryListBean countryListBean = new Gson().fromJson(countryJson, CountryListBean.class);
            List<CountryListBean.DataBean> dataBeanList = countryListBean.getData();
            for (int i = 0; i < dataBeanList.size(); i++) {
                CountryListBean.DataBean bean = dataBeanList.get(i);
                // the first five entries are shown as hot countries
                if (i <= 4) {
                    hotCountries.add(new CityModel(bean.getCn() + "(+" + bean.getCode() + ")", Integer.valueOf(bean.getCode())));
                } else {
                    otherCountries.add(new CityModel(bean.getCn() + "(+" + bean.getCode() + ")", Integer.valueOf(bean.getCode())));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // otherCountries, holding entries from index 5 on, is passed first, and hotCountries,
        // holding the first five, second.
        mcsCountry.bindData(otherCountries, hotCountries, null);
        // The selection callback runs on each pick or cancel in the view.
        mcsCountry.setOnCitySelectListener(new OnCitySelectListener() {
            @Override
            public void onCitySelect(CityModel cityModel) {
                LogUtils.e("devlog", "选中的城市  " + cityModel.getExtra());
                if (chooseCountryListener != null) {
                    // The code is rebuilt from the model's extra rather than read from the label,
                    // so picking an entry with code 7 sends "+7". With no listener set, a pick
                    // neither reports nor closes the popup.
                    chooseCountryListener.onChooseCountry("+" + cityModel.getExtra());
                    dismiss();
                }
            }

            @Override
            public void onSelectCancel() {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_choose_country);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
    }

    /**
     * Receives the code already prefixed with "+", for example "+7".
     */
    public interface OnChooseCountryListener {
        void onChooseCountry(String code);
    }
}
