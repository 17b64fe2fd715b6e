/*
 * Adds nothing to LoadQuotes: the same request, parsing and listener calls run under this name.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask;

import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;

import okhttp3.RequestBody;

/** Festival frames: the same reply as LoadQuotes. */
public class India_PFG_LoadFesti extends India_PFG_LoadQuotes {
    public India_PFG_LoadFesti(India_PFG_QuotesListener listener, RequestBody requestBody) {
        super(listener, requestBody);
    }
}
