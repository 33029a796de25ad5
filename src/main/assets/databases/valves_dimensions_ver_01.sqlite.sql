-- valves_dimensions_ver_01.sqlite: ASME B16.10 valve face-to-face and end-to-end. Built by DatabaseHandler on first open.
-- Each size has two rows, inch first and mm second (ORDER BY units); sizes are bare (2, 1-1/2; DN 50).

-- Gate valve (wedge): face to face raised face, end to end ring joint
CREATE TABLE valvegate_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, rf TEXT, rtj TEXT);
INSERT INTO valvegate_dbtable VALUES (1, '2', '50', '150', 'inch', '7.00', '7.50');
INSERT INTO valvegate_dbtable VALUES (2, '2', '50', '150', 'mm', '178', '191');
INSERT INTO valvegate_dbtable VALUES (3, '4', '100', '150', 'inch', '9.00', '9.50');
INSERT INTO valvegate_dbtable VALUES (4, '4', '100', '150', 'mm', '229', '242');
INSERT INTO valvegate_dbtable VALUES (5, '6', '150', '150', 'inch', '10.50', '11.00');
INSERT INTO valvegate_dbtable VALUES (6, '6', '150', '150', 'mm', '267', '280');
INSERT INTO valvegate_dbtable VALUES (7, '2', '50', '300', 'inch', '8.50', '9.12');
INSERT INTO valvegate_dbtable VALUES (8, '2', '50', '300', 'mm', '216', '232');
INSERT INTO valvegate_dbtable VALUES (9, '4', '100', '300', 'inch', '12.00', '12.62');
INSERT INTO valvegate_dbtable VALUES (10, '4', '100', '300', 'mm', '305', '321');
INSERT INTO valvegate_dbtable VALUES (11, '6', '150', '300', 'inch', '15.88', '16.50');
INSERT INTO valvegate_dbtable VALUES (12, '6', '150', '300', 'mm', '403', '419');

-- Globe valve: face to face raised face, end to end ring joint
CREATE TABLE valveglobe_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, rf TEXT, rtj TEXT);
INSERT INTO valveglobe_dbtable VALUES (1, '2', '50', '150', 'inch', '8.00', '8.50');
INSERT INTO valveglobe_dbtable VALUES (2, '2', '50', '150', 'mm', '203', '216');
INSERT INTO valveglobe_dbtable VALUES (3, '4', '100', '150', 'inch', '11.50', '12.00');
INSERT INTO valveglobe_dbtable VALUES (4, '4', '100', '150', 'mm', '292', '305');
INSERT INTO valveglobe_dbtable VALUES (5, '6', '150', '150', 'inch', '16.00', '16.50');
INSERT INTO valveglobe_dbtable VALUES (6, '6', '150', '150', 'mm', '406', '419');
INSERT INTO valveglobe_dbtable VALUES (7, '2', '50', '300', 'inch', '10.50', '11.12');
INSERT INTO valveglobe_dbtable VALUES (8, '2', '50', '300', 'mm', '267', '283');
INSERT INTO valveglobe_dbtable VALUES (9, '4', '100', '300', 'inch', '14.00', '14.62');
INSERT INTO valveglobe_dbtable VALUES (10, '4', '100', '300', 'mm', '356', '372');
INSERT INTO valveglobe_dbtable VALUES (11, '6', '150', '300', 'inch', '17.50', '18.12');
INSERT INTO valveglobe_dbtable VALUES (12, '6', '150', '300', 'mm', '444', '460');

