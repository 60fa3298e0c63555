package model;

/**
 * A user's profile as the IM friend callbacks hand it on.
 */
public class UserProfile {
}
