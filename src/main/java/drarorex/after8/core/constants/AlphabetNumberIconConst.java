/*
 * Maps a single character to the integer id of a drawable from the generated Android resource
 * class R, so callers can show a letter or digit as an icon. There are two independent lookups:
 * one gives white letter icons, the other gives assorted-colour letter icons plus digit icons.
 * Both are pure, keep no state and can be called in any order. Each returns 0 when the character
 * has no icon, so callers have to check for 0 before using the result as a resource id.
 */
package drarorex.after8.core.constants;

import drarorex.after8.core.R;

/**
 * Holds only static lookups and no fields, so it needs no instance and has no setup order.
 */
public class AlphabetNumberIconConst
{
    /**
     * Looks up the white 32dp letter icon for cChar through a switch in which each upper-case and
     * lower-case pair falls through to one shared return. Only the 26 ASCII letters match: digits,
     * spaces, punctuation and accented letters such as 'é' all reach the default.
     */
    public static int GetWhiteIcon(char cChar)
    {
        switch (cChar)
        {
            // Stacked case labels make the lookup case-insensitive without a toLowerCase call, so
            // 'A' and 'a' return the same id.
            case 'A':
            case 'a':
                return R.drawable.letter_a_white_32dp;

            case 'B':
            case 'b':
                return R.drawable.letter_b_white_32dp;

            case 'C':
            case 'c':
                return R.drawable.letter_c_white_32dp;

            case 'D':
            case 'd':
                return R.drawable.letter_d_white_32dp;

            case 'E':
            case 'e':
                return R.drawable.letter_e_white_32dp;

            case 'F':
            case 'f':
                return R.drawable.letter_f_white_32dp;

            case 'G':
            case 'g':
                return R.drawable.letter_g_white_32dp;


            case 'H':
            case 'h':
                return R.drawable.letter_h_white_32dp;


            case 'I':
            case 'i':
                return R.drawable.letter_i_white_32dp;


            case 'J':
            case 'j':
                return R.drawable.letter_j_white_32dp;


            case 'K':
            case 'k':
                return R.drawable.letter_k_white_32dp;


            case 'L':
            case 'l':
                return R.drawable.letter_l_white_32dp;

            case 'M':
            case 'm':
                return R.drawable.letter_m_white_32dp;

            case 'N':
            case 'n':
                return R.drawable.letter_n_white_32dp;

            case 'O':
            case 'o':
                return R.drawable.letter_o_white_32dp;
            case 'P':
            case 'p':
                return R.drawable.letter_p_white_32dp;
            case 'Q':
            case 'q':
                return R.drawable.letter_q_white_32dp;
            case 'R':
            case 'r':
                return R.drawable.letter_r_white_32dp;
            case 'S':
            case 's':
                return R.drawable.letter_s_white_32dp;
            case 'T':
            case 't':
                return R.drawable.letter_t_white_32dp;
            case 'U':
            case 'u':
                return R.drawable.letter_u_white_32dp;
            case 'V':
            case 'v':
                return R.drawable.letter_v_white_32dp;
            case 'W':
            case 'w':
                return R.drawable.letter_w_white_32dp;
            case 'X':
            case 'x':
                return R.drawable.letter_x_white_32dp;
            case 'Y':
            case 'y':
                return R.drawable.letter_y_white_32dp;
            case 'Z':
            case 'z':
                return R.drawable.letter_z_white_32dp;
            // 0 marks "no icon" and covers every character not listed above, including '0' to '9',
            // which have icons only in GetColorIcon.
            default:
                return 0;
        }
    }

    /**
     * Looks up the assorted-colour icon for cChar. Letters match case-insensitively as in
     * GetWhiteIcon, and this switch also accepts the ten ASCII digits. For example, 'g' returns
     * letter_g_assorted_32dp and '7' returns number_7_white_24dp.
     */
    public static int GetColorIcon(char cChar)
    {
        switch (cChar)
        {
            // Each letter appears twice, once in each case. Adding a letter with only one case
            // label makes the other case fall to the default and return 0.
            case 'A':
            case 'a':
                return R.drawable.letter_a_assorted_32dp;

            case 'B':
            case 'b':
                return R.drawable.letter_b_assorted_32dp;

            case 'C':
            case 'c':
                return R.drawable.letter_c_assorted_32dp;

            case 'D':
            case 'd':
                return R.drawable.letter_d_assorted_32dp;


            case 'E':
            case 'e':
                return R.drawable.letter_e_assorted_32dp;


            case 'F':
            case 'f':
                return R.drawable.letter_f_assorted_32dp;


            case 'G':
            case 'g':
                return R.drawable.letter_g_assorted_32dp;


            case 'H':
            case 'h':
                return R.drawable.letter_h_assorted_32dp;


            case 'I':
            case 'i':
                return R.drawable.letter_i_assorted_32dp;


            case 'J':
            case 'j':
                return R.drawable.letter_j_assorted_32dp;


            case 'K':
            case 'k':
                return R.drawable.letter_k_assorted_32dp;

            case 'L':
            case 'l':
                return R.drawable.letter_l_assorted_32dp;
            case 'M':
            case 'm':
                return R.drawable.letter_m_assorted_32dp;
            case 'N':
            case 'n':
                return R.drawable.letter_n_assorted_32dp;
            case 'O':
            case 'o':
                return R.drawable.letter_o_assorted_32dp;
            case 'P':
            case 'p':
                return R.drawable.letter_p_assorted_32dp;
            case 'Q':
            case 'q':
                return R.drawable.letter_q_assorted_32dp;
            case 'R':
            case 'r':
                return R.drawable.letter_r_assorted_32dp;
            case 'S':
            case 's':
                return R.drawable.letter_s_assorted_32dp;
            case 'T':
            case 't':
                return R.drawable.letter_t_assorted_32dp;
            case 'U':
            case 'u':
                return R.drawable.letter_u_assorted_32dp;
            case 'V':
            case 'v':
                return R.drawable.letter_v_assorted_32dp;
            case 'W':
            case 'w':
                return R.drawable.letter_w_assorted_32dp;
            case 'X':
            case 'x':
                return R.drawable.letter_x_assorted_32dp;
            case 'Y':
            case 'y':
                return R.drawable.letter_y_assorted_32dp;
            case 'Z':
            case 'z':
                return R.drawable.letter_z_assorted_32dp;
            // Digit cases return the white 24dp number drawables, not an assorted 32dp set, so a
            // caller that mixes letters and digits from this method gets icons from two size
            // groups. Digits have no case, so each has a single label.
            case '0':
                return R.drawable.number_0_white_24dp;
            case '1':
                return R.drawable.number_1_white_24dp;
            case '2':
                return R.drawable.number_2_white_24dp;
            case '3':
                return R.drawable.number_3_white_24dp;
            case '4':
                return R.drawable.number_4_white_24dp;
            case '5':
                return R.drawable.number_5_white_24dp;
            case '6':
                return R.drawable.number_6_white_24dp;
            case '7':
                return R.drawable.number_7_white_24dp;
            case '8':
                return R.drawable.number_8_white_24dp;
            case '9':
                return R.drawable.number_9_white_24dp;
            // Any other character returns 0. This includes whitespace, symbols and non-ASCII
            // digits such as full-width '１'.
            default:
                return 0;
        }
    }
}
