/*
 * Holds the six text fields of one custom ad entry; the constructor stores appName as name and
 * desc as description.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

public class India_PFG_ModelCustomAd {
    public String logoUrl,name,link,title,description,bannerUrl;

    public India_PFG_ModelCustomAd(String logoUrl, String appName, String link, String title,
                                   String desc, String bannerUrl) {
        this.logoUrl = logoUrl;
        this.name = appName;
        this.link = link;
        this.title = title;
        this.description = desc;
        this.bannerUrl = bannerUrl;
    }
}
