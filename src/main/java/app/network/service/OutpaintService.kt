package app.network.service

/** Photo expand (https://expand.example); the expand repository calls no endpoint yet. */
interface OutpaintService
