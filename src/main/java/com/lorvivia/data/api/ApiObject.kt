/*
 * Empty marker interface shared by the API model types; it declares no members.
 */
package com.lorvivia.data.api

interface ApiObject
