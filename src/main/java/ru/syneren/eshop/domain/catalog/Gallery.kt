package ru.syneren.eshop.domain.catalog

/** The images that the image viewer pages through. */
class Gallery(val images: List<String>)
