package com.main.coreai.network.action.response

/** The style server's envelope: the payload under "data", the same one app.model2 reads. */
typealias BaseDataResponse<T> = app.model2.BaseResponse<T>
