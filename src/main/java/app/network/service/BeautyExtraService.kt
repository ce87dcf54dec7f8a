package app.network.service

/** Face retouching (https://retouch.example), on photos uploaded through presigned links. */
interface BeautyExtraService : ImageUploadService
