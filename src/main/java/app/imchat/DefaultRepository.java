/*
 * A concrete BaseRepository with no members of its own, for code that needs an instance offering
 * only the shared request helpers.
 */
package app.imchat;

public class DefaultRepository extends BaseRepository {
}
