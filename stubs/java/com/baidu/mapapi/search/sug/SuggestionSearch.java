// Stand-in for the search SDK's place suggestion service (a small working replacement): matches the keyword
// against a built-in place list (city entries have an empty address), narrowed by city; delivered on the main looper.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    // name|address|city|lat|lon
    private static final String[] PLACES = {
        "北京||北京|39.9087|116.3975",
        "天安门广场|北京市东城区东长安街|北京|39.9055|116.3976",
        "故宫博物院|北京市东城区景山前街4号|北京|39.9163|116.3972",
        "北京西站|北京市丰台区莲花池东路118号|北京|39.8948|116.3220",
        "北京首都国际机场|北京市顺义区首都机场路|北京|40.0799|116.6031",
        "颐和园|北京市海淀区新建宫门路19号|北京|39.9999|116.2755",
        "上海||上海|31.2304|121.4737",
        "外滩|上海市黄浦区中山东一路|上海|31.2400|121.4900",
        "东方明珠广播电视塔|上海市浦东新区世纪大道1号|上海|31.2397|121.4998",
        "上海虹桥站|上海市闵行区申贵路1500号|上海|31.1942|121.3206",
        "人民广场|上海市黄浦区人民大道120号|上海|31.2317|121.4726",
        "广州||广州|23.1291|113.2644",
        "广州塔|广州市海珠区阅江西路222号|广州|23.1064|113.3245",
        "广州南站|广州市番禺区石壁街道|广州|22.9886|113.2691",
        "白云山风景区|广州市白云区广园中路801号|广州|23.1840|113.2970",
        "深圳||深圳|22.5431|114.0579",
        "深圳北站|深圳市龙华区民治街道致远中路|深圳|22.6097|114.0290",
        "世界之窗|深圳市南山区深南大道9037号|深圳|22.5366|113.9740",
        "深圳湾公园|深圳市南山区滨海大道|深圳|22.5040|113.9460",
    };

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * The keyword is matched against the fixed PLACES list, while the real SDK asks its online
     * suggestion service.
     */
    public void requestSuggestion(SuggestionSearchOption option) {
        String kw = option.keyword == null ? "" : option.keyword.trim();
        String city = option.city == null ? "" : option.city;
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (String s : PLACES) {
            String[] p = s.split("\\|");
            if (!kw.isEmpty() && p[0].contains(kw) && (city.isEmpty() || city.startsWith(p[2])))
                list.add(new SuggestionResult.SuggestionInfo(p[0], p[2], p[1],
                        new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]))));
        }
        SuggestionResult result = new SuggestionResult(list);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
    }
}
