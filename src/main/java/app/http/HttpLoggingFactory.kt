package app.http

import app.aigenerate.config.AiGenerateConfig
import okhttp3.logging.HttpLoggingInterceptor

fun createLoggingInterceptor(): HttpLoggingInterceptor {
    // Full request and response bodies are logged only while AiGenerateConfig.enabled is true.
    val loggingLevel = 
        if (AiGenerateConfig.enabled) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE
    
    return HttpLoggingInterceptor().apply { 
        level = loggingLevel
    }
}
