/*
 * Extension functions that turn OMDB episode and movie responses into create-request models and
 * serialize those requests to JSON with Gson, giving strings that can be sent as request bodies.
 */
package com.dorvobex.imdbscrapper.models.ext

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import com.dorvobex.imdbscrapper.models.OMDBEpisode
import com.dorvobex.imdbscrapper.models.OMDBMovie

/**
 * A new Gson instance is built on each call, and the JSON keys come from the request's property
 * names.
 */
fun EpisodeCreateRequest.toCreateEpisodeRequestBody(): String = Gson().toJson(this)
fun MovieCreateRequest.toCreateMovieRequestBody(): String = Gson().toJson(this)

/**
 * The seriesId argument is stored as seasonsId on the request, and null is allowed.
 */
fun OMDBEpisode.toEpisodeCreateRequest(seriesId: Int?): EpisodeCreateRequest = EpisodeCreateRequest(Actors, Awards, Country, Director,
    episode = episode, Genre, imdbID, imdbRating, imdbVotes, Language, Plot, Poster, Rated, Released, Runtime, season = season, seasonsId = seriesId, Title, Type = Type, Writer = Writer, Year = Year)

/**
 * The arguments are positional, so their order must match the MovieCreateRequest constructor, and
 * the slot between Title and Type is always null.
 */
fun OMDBMovie.toMovieCreateRequest(): MovieCreateRequest = MovieCreateRequest(
    Actors, Awards, BoxOffice, Country, Director, DVD, Genre, imdbID, imdbRating, imdbVotes, Language, Metascore, Plot, Poster,
    Production, Rated, Released, Runtime, Title, null, Type, Website, Writer, Year
)
