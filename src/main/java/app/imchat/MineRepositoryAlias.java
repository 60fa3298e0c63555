/*
 * A subclass with no members of its own, so it behaves exactly as MineRepository.
 */
package app.imchat;

public class MineRepositoryAlias extends MineRepository {
}
