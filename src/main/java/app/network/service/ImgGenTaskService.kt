package app.network.service

/** In-painting jobs (https://imaging.example); the in-painting repository calls no endpoint yet. */
interface ImgGenTaskService
